// Stand-in for Amazon APS's MRAID controller (com.amazon.device.ads.DTBAdMRAIDController).
package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;

public class DTBAdMRAIDController {
    public final List<String> commands = new ArrayList<>();

    /** Keeps the MRAID command it was asked to run. */
    public static void b(DTBAdMRAIDController controller, String command) {
        controller.commands.add(command);
    }
}
