/*
 * Declares a bridge type that adds nothing to BaseBridge's inherited behavior.
 */
package app.bridge

import app.bridge.base.BaseBridge

class SdkBridge : BaseBridge()
