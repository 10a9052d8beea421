package app.color

/** A colour as hue (degrees), saturation and lightness (0..1) plus alpha (0..1). */
class HslColor(
    @JvmField val hue: Float,
    @JvmField val saturation: Float,
    @JvmField val lightness: Float,
    @JvmField val alpha: Float
)
