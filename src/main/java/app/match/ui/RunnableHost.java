package app.match.ui;

/**
 * What NoOpRunnable is given; ScoreBoardFragment implements it.
 */
public interface RunnableHost {
}
