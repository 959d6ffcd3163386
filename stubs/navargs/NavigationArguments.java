// Stand-in for the navigation library's NavArgs under a made-up name: hands on to the real one.
package navargs;

import androidx.navigation.NavArgs;

public interface NavigationArguments extends NavArgs {
}
