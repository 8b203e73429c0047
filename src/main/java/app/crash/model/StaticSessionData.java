package app.crash.model;

/** The fixed description of a crash session that is handed on to a native session when it opens. */
public class StaticSessionData {
}
