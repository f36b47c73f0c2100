/*
 * Empty abstract base type that video state holders extend.
 */
package app.video.state

abstract class VideoStateBase {
}
