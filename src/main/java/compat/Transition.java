package compat;

/** The insets an animation moves to. */
public final class Transition {
}
