/*
 * Stand-in for the serial-port library com.naz.serial.port, which no registry serves (its native
 * part opens and sets up the tty). This one opens the tty device file read/write in Java and sets
 * the baud rate with the system's stty where there is one.
 */
package com.naz.serial.port;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class SerialPort {
    private final RandomAccessFile file;
    private final InputStream inputStream;
    private final OutputStream outputStream;

    /**
     * Opens device read/write. flags is kept for the callers' signature; Java opens the file
     * without extra open flags.
     *
     * @throws IOException       when the device does not exist or can't be opened
     * @throws SecurityException when the app may not read and write it
     */
    public SerialPort(File device, int baudrate, int flags) throws IOException, SecurityException {
        if (!device.exists()) {
            throw new IOException("no such device: " + device);
        }
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("no read/write access to " + device);
        }
        file = new RandomAccessFile(device, "rw");
        setBaudrate(device, baudrate);
        inputStream = new FileInputStream(file.getFD());
        outputStream = new FileOutputStream(file.getFD());
    }

    /** Raw mode at the given speed; left as it is where stty is missing or refuses. */
    private static void setBaudrate(File device, int baudrate) {
        try {
            new ProcessBuilder("stty", "-F", device.getAbsolutePath(), String.valueOf(baudrate), "raw", "-echo")
                    .redirectErrorStream(true).start().waitFor();
        } catch (IOException e) {
            // no stty on this system
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
