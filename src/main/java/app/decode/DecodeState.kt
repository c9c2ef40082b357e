package app.decode

/** The state of one image decode. */
class DecodeState
