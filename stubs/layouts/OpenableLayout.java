// Stand-in for androidx customview Openable as the decompiled code names it.
package layouts;

import androidx.customview.widget.Openable;

public interface OpenableLayout extends Openable {
}
