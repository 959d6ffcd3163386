/*
 * One class implements several callback interfaces at once and exposes three separate instances.
 * It logs ad load and error events through AppLogger, forwards zza to g() on a zm0, and supplies a
 * value from the ka_2.w settings. It also builds three new sm2 extractors per call and returns a
 * new ArrayDeque from f. The remaining callbacks do nothing.
 */
package heartbeat;

import android.net.Uri;

import h6.eb0;
import h6.oo0;
import h6.sm2;
import h6.v1_2;
import h6.v2_2;
import h6.vm2;
import h6.wm2;
import h6.z2_2;
import h6.zm0;

import java.util.ArrayDeque;
import java.util.Map;

import logging.AppLogger;

import o6.ka_2;

import pk.farimarwat.modernadmob.AdmobView;

import w6.v0_2;
import w6.w0_2;
import w6.x0_2;

public final class AdEventListener implements HeartbeatComponent, AdmobView.a_2, wm2, oo0, p9.j_2, v0_2 {
    public static final AdEventListener INSTANCE = new AdEventListener();
    public static final AdEventListener SECOND_INSTANCE = new AdEventListener();
    public static final AdEventListener THIRD_INSTANCE = new AdEventListener();

    @Override
    public void d() {
        AppLogger.DEFAULT.log("Add Loaded");
    }

    @Override
    public void zza(Object ad) {
        ((zm0) ad).g();
    }

    @Override
    public void e(b5.j_2 error) {
        AppLogger.DEFAULT.log("Ad error: " + error.b);
    }

    @Override
    public Object zza_5() {
        w0_2 flag = x0_2.b;
        ka_2 settings = ka_2.w;
        return settings.zza().zzd();
    }

    @Override
    public void a() {

    }

    @Override
    public void r() {
    }

    @Override
    public void g() {
    }

    @Override
    public void b() {
    }

    @Override
    public sm2[] c(Uri uri, Map map) {
        int value = vm2.a;
        // The Uri and the headers map are ignored. Each call returns a new array of new instances,
        // so callers never share extractors.
        return createExtractors();
    }

    public sm2[] createExtractors() {
        int i = eb0.Q;
        return new sm2[]{new z2_2(), new v1_2(), new v2_2()};
    }

    @Override
    public Object f() {
        return new ArrayDeque();
    }
}
