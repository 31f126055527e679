/* Stand-in for the Baidu Frontia SDK (push) (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.frontia;

import android.app.Application;

/** The SDK's application base; Frontia sets itself up here, the stand-in has nothing to set up. */
public class FrontiaApplication extends Application {
}
