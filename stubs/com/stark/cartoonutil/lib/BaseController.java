// Stand-in for the stark cartoon library's BaseController (not served by any registry; the real one
// drives a GL cartoon model): the callbacks its controllers answer through.
package com.stark.cartoonutil.lib;

public abstract class BaseController {

    public interface ApplyCallback {
        void onApplied();
    }

    public interface SaveCallback {
    }
}
