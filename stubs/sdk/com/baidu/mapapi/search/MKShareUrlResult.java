/* Stand-in for the Baidu Map SDK 2.x (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.mapapi.search;

/** Only named by MKSearchListener; the app reads nothing from it. */
public class MKShareUrlResult {
}
