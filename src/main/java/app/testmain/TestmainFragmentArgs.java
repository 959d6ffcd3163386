/*
 * Holds the navigation arguments of the test screen: a url string, an STProvider and an STServer.
 * fromBundle reads all three from a Bundle into a map and throws IllegalArgumentException for any
 * that is missing or null, so an instance it returns holds three non-null values. The getters cast
 * the map entries back to their types, and equals, hashCode and toString work over the same three
 * values.
 */
package app.testmain;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import pk.farimarwat.speedtest.models.STProvider;
import pk.farimarwat.speedtest.models.STServer;

public final class TestmainFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. An instance not built by fromBundle starts empty, and its getters
     * return null.
     */
    public final HashMap arguments = new HashMap();

    public static TestmainFragmentArgs fromBundle(Bundle bundle) {
        TestmainFragmentArgs testmainFragmentArgs = new TestmainFragmentArgs();
        // Sets the class loader so the bundle can resolve the app's own provider and server
        // classes when it reads them.
        bundle.setClassLoader(TestmainFragmentArgs.class.getClassLoader());
        // Arguments are checked in the order url, provider, server, so a bundle missing all three
        // reports the url error.
        if (bundle.containsKey("url")) {
            String string = bundle.getString("url");
            if (string != null) {
                testmainFragmentArgs.arguments.put("url", string);
            } else {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("provider")) {
            // Throws UnsupportedOperationException, even when the key exists, unless STProvider is
            // Parcelable or Serializable.
            if (Parcelable.class.isAssignableFrom(STProvider.class) || Serializable.class.isAssignableFrom(STProvider.class)) {
                // bundle.get returns Object, so a value of another type throws ClassCastException
                // here.
                STProvider st_provider = (STProvider) bundle.get("provider");
                if (st_provider != null) {
                    testmainFragmentArgs.arguments.put("provider", st_provider);
                } else {
                    throw new IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(STProvider.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue");
        }
        // The server argument is checked in the same way as the provider.
        if (bundle.containsKey("server")) {
            if (Parcelable.class.isAssignableFrom(STServer.class) || Serializable.class.isAssignableFrom(STServer.class)) {
                STServer st_server = (STServer) bundle.get("server");
                if (st_server != null) {
                    testmainFragmentArgs.arguments.put("server", st_server);
                } else {
                    throw new IllegalArgumentException("Argument \"server\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(STServer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"server\" is missing and does not have an android:defaultValue");
        }
        return testmainFragmentArgs;
    }

    public STProvider getProvider() {
        return (STProvider) this.arguments.get("provider");
    }

    public STServer getServer() {
        return (STServer) this.arguments.get("server");
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TestmainFragmentArgs testmainFragmentArgs = (TestmainFragmentArgs) obj;
        // Two instances are equal only when, for each key, both have it or both lack it and the
        // values match, with two nulls counting as equal.
        if (this.arguments.containsKey("url") != testmainFragmentArgs.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null) {
            if (!getUrl().equals(testmainFragmentArgs.getUrl())) {
                return false;
            }
        } else if (testmainFragmentArgs.getUrl() != null) {
            return false;
        }
        if (this.arguments.containsKey("provider") != testmainFragmentArgs.arguments.containsKey("provider")) {
            return false;
        }
        if (getProvider() != null) {
            if (!getProvider().equals(testmainFragmentArgs.getProvider())) {
                return false;
            }
        } else if (testmainFragmentArgs.getProvider() != null) {
            return false;
        }
        if (this.arguments.containsKey("server") != testmainFragmentArgs.arguments.containsKey("server")) {
            return false;
        }
        if (getServer() != null) {
            if (!getServer().equals(testmainFragmentArgs.getServer())) {
                return false;
            }
        } else if (testmainFragmentArgs.getServer() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int serverHash = 0;
        // Computes ((31 + urlHash) * 31 + providerHash) * 31 + serverHash, counting a null value
        // as 0. With all three null, this gives (31 * 31) * 31 = 29791.
        int hashCode = (((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + (getProvider() != null ? getProvider().hashCode() : 0);
        if (getServer() != null) {
            serverHash = getServer().hashCode();
        }
        return (hashCode * 31) + serverHash;
    }

    public String toString() {
        return "TestmainFragmentArgs{url=" + getUrl() + ", provider=" + getProvider() + ", server=" + getServer() + "}";
    }
}
