/*
 * Single-method callback that receives one string per write call.
 */
package app.logging;

public interface LogSink {

    void write(String t);

}
