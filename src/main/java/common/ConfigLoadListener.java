package common;

import app.checkout.LoadErrorHandler;

/** The start-up loader's listener (AppConfigLoader.loadListener): hears a failed load step, with a retry. */
public interface ConfigLoadListener extends LoadErrorHandler {
}
