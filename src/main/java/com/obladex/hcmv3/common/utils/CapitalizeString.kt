package com.obladex.hcmv3.common.utils

import app.util.TextFormatter

/** Title-cases a person's or workflow's name for the approver and workflow lists. */
fun capitalizeString(name: String): String = TextFormatter.toTitleCase(name)
