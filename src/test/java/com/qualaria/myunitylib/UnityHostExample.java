// The start: a short example that plays the Unity host, which no registry serves. It makes the
// Activity that Unity would, then calls Unity2Android's public methods by name, as a Unity script
// does. Calls come from the system property "call": calls split by ';', a method's name and its
// String arguments by '|', empty arguments kept.
package com.qualaria.myunitylib;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends log lines, including the stubs' Unity, PayUtil and PAP lines, to standard output
        // beside each result.
        ShadowLog.stream = System.out;
        Unity2Android plugin = new Unity2Android();
        // With no property set, the one call is empty, getMethod("") fails and the run stops.
        for (String call : System.getProperty("call", "").split(";")) {
            // The -1 keeps trailing empty arguments: "InitSet|agentID|" passes "agentID" and "".
            String[] parts = call.split("\\|", -1);
            Class<?>[] types = new Class<?>[parts.length - 1];
            Arrays.fill(types, String.class);
            try {
                // Only public methods whose parameters are all Strings can be found. The number of
                // arguments picks among overloads.
                Object result = Unity2Android.class.getMethod(parts[0], types)
                        .invoke(plugin, (Object[]) Arrays.copyOfRange(parts, 1, parts.length));
                System.out.println(parts[0] + " -> " + result);
            } catch (InvocationTargetException e) {
                System.out.println(parts[0] + " threw " + e.getCause());
            }
        }
    }
}
