package com.game.box;

import android.content.Context;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** ARouter finds its generated route classes by scanning dex files; on the JVM, list them from the class path. */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        Enumeration<URL> dirs = ShadowARouterClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            String[] files = new File(dirs.nextElement().toURI()).list(); // class directories only, no jars
            for (String f : files) {
                if (f.endsWith(".class")) classNames.add(packageName + "." + f.substring(0, f.length() - 6));
            }
        }
        return classNames;
    }
}
