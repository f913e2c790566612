/*
 * A Runnable whose run does nothing; its constructor ignores the host passed in.
 */
package app.match.ui;

//Performs no operation
public class NoOpRunnable implements Runnable {
    public NoOpRunnable(RunnableHost host) {}

    @Override
    public void run(){}
}
