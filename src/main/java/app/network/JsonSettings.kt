package app.network

import nh.d_2

object JsonSettings : (d_2) -> Unit {
    override fun invoke(builder: d_2) {
        // Sets flag c on the d_2 builder passed in; nothing else is configured.
        builder.c = true
    }
}
