/*
 * Empty listener that inherits every callback from AnimatorListenerAdapter and overrides none.
 */
package app.media;

import android.animation.AnimatorListenerAdapter;

public final class DefaultAnimatorListener extends AnimatorListenerAdapter {}
