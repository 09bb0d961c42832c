package app.feedback

import F0.a_2

 /**
  * Declares no members of its own. All behaviour comes from the superclass.
  */
 class FeedbackBaseComponent  : a_2()
