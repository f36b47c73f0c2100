// Stand-in for the Kuaishou video SDK wrapper (com.tz.gg.thrid.kuaishou), written from its callers
// (app/video/state/VideoStateHolder, app/redpacket/gesture/RedPacketComponent): the playing state a video page reports.
package com.tz.gg.thrid.kuaishou

enum class VideoState {
    START, PAUSED, RESUME, ERROR
}
