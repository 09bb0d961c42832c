package app.util

/** A selectable option's rounded background: fill [color], outline [strokeColor]. */
fun optionBackground(color: Int, strokeColor: Int) = pillOutlined(color, strokeColor)
