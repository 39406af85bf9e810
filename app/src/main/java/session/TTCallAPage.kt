package session

import app.call.ui2.TTCallUI

/** The call page of the second skin's route "ttCallA": the "ttCall" page under that skin's route name. */
class TTCallAPage : TTCallUI()
