/*
 * Application class that adds nothing to BaseLocationApplication and inherits all its behaviour.
 */
package com.torlavex.location.di;

import app.di.BaseLocationApplication;

public final class App extends BaseLocationApplication {

}
