// Stand-in for outside code that is not served here: the host framework's UI context. Only its
// type is used.
package com.facebook.react.uimanager

/**
 * Unlike React Native's ThemedReactContext, this stub is no Android Context.
 */
class ThemedReactContext
