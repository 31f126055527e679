/*
 * Static connection settings plus buildUrl, which turns a relative request path into a full server
 * address and passes absolute addresses through.
 */
package cn.zenteria.mobile.sswt.config;

import android.text.TextUtils;

public class ServerConfig {
    public static String host = "server.example";
    public static int port = 5888;
    public static String clientId = "YOUR_CLIENT_ID";
    public static String projectName = "shishang";
    public static String buildUrl(String path){
        String url = null;
        if(TextUtils.isEmpty(path))
            url = null;
        else{
            if(!path.toLowerCase().startsWith("http")){
                url = "http://server.example/mserver/si.bdo?in=" + path;
            }else{
                url = path;
            }
        }
        return url;
    }

}
