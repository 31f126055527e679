package cn.zenteria.mobile.sswt.properties;

import java.io.IOException;
import java.util.Properties;

public class CoreProperties {

    private static final Properties properties = new Properties();

    static {
        try {
            properties.load(CoreProperties.class.getResourceAsStream("/res/raw/core.properties"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty key returns null without a lookup.
     */
    public static String getValue(String key) {
        if ((key == null) || (key.equals(""))) {
            return null;
        }
        return properties.getProperty(key);
    }

}
