// Stand-in for the OpenFeint SDK (a sign-in and score service, not rebuilt): the game's delegate.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
