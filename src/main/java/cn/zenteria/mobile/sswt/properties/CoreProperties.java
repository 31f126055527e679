/*
 * Loads a properties resource from the classpath once, when the class is first used, and serves
 * its values by key. A read error is only logged.
 */
package cn.zenteria.mobile.sswt.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CoreProperties {

    private static final Properties properties = new Properties();

    static {
        try (InputStream in = CoreProperties.class.getResourceAsStream("/res/raw/core.properties")) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getValue(String key) {
        // A null or empty key yields null, and so does a key that the file lacks.
        if ((key == null) || (key.equals(""))) {
            return null;
        }
        return properties.getProperty(key);
    }

}
