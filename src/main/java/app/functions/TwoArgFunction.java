package app.functions;

/** The history page's name for {@link functions.TwoArgFunction}. */
public interface TwoArgFunction extends functions.TwoArgFunction {
}
