package com.midaza.shortvideo.greathit

import java.io.Serializable

/**
 * One song. options holds the two choices split by "," and answer is one of them; isAnswer is 0
 * until a pick, then 1 or 2 for the option picked.
 */
class VideoBean(
    val id: Int,
    val title: String,
    val songValue: String,
    val options: String,
    val answer: String,
    val sourceUrl: String,
    var isAnswer: Int = 0,
    var isPlay: Boolean = false
) : Serializable
