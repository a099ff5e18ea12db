// Stand-in for outside code that is not served here: the host framework's event dispatcher. Only
// its type is used.
package com.facebook.react.uimanager.events

/**
 * A plain class here; React Native's EventDispatcher is an interface.
 */
class EventDispatcher
