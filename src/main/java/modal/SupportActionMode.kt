package modal

typealias SupportActionMode = androidx.appcompat.view.ActionMode
