package com.welsalia.common

/** A tester's choice of channel and app state, either of which may be left unset. */
data class TestConfig(val channel: String?, val appState: String?)
