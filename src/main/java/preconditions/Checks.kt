package preconditions

import androidx.core.util.Preconditions

typealias Checks = Preconditions
