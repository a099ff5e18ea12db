// Stand-in for outside code that is not served here: the modal host's view manager of the host
// framework. Only its type is used.
package com.facebook.react.views.modal

/**
 * Unlike React Native's ReactModalHostManager, this stub is no view manager.
 */
class ReactModalHostManager
