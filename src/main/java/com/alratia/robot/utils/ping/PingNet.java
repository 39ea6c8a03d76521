/*
 * Fills the caller's PingNetEntity in place and returns the same object; pingTime changes only
 * when a summary line is read, so without a reply it keeps its earlier value.
 */
package com.alratia.robot.utils.ping;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the system ping and reads the average round trip from its summary line
 * ("rtt min/avg/max/mdev = 0.05/0.06/0.07/0.01 ms"). Blocks for up to the entity's timeout.
 */
public class PingNet {

    public static PingNetEntity ping(PingNetEntity entity) {
        Process process = null;
        try {
            // Error output joins the same stream, so messages such as an unknown host also reach
            // resultBuffer.
            process = new ProcessBuilder("ping", "-c", String.valueOf(entity.pingCount),
                    "-w", String.valueOf(entity.timeOut), entity.ip).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                entity.resultBuffer.append(line).append('\n');
                int index = line.indexOf("min/avg/max");
                if (index >= 0 && line.indexOf('=', index) > 0) {
                    // The average is the second value after '='; "= 0.05/0.06/0.07/0.01 ms" splits
                    // to values[1] "0.06".
                    String[] values = line.substring(line.indexOf('=', index) + 1).trim().split("/");
                    if (values.length > 1) {
                        entity.pingTime = values[1];
                    }
                }
            }
            process.waitFor();
        } catch (IOException e) {
            entity.resultBuffer.append(e).append('\n');
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the entity is returned with whatever was read before.
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return entity;
    }
}
