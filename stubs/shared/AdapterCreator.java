// Stand-in for the Mobile Ads SDK's mediation adapter creator: no adapters here.
package shared;

public final class AdapterCreator {
}
