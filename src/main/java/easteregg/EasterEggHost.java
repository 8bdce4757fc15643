package easteregg;

/** The page that shows easter eggs (app.easteregg.api.EasterEggInterceptor). */
public interface EasterEggHost {
}
