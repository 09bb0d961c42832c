package app.overtime

import androidx.databinding.BaseObservable

/**
 * Observable state of the shift exchange workflow screen (RequestDetailBinding's item), by binding
 * id: title 11 and date 12 (approver name and title), footer 567 (workflow), avatar 184, label 98
 * (current shift), value 103 (requested date), type 156 (employee), status 234 (new shift),
 * name 275 (remarks).
 */
class ActionBarState : BaseObservable() {
    var title: String? = null
    var date: String? = null
    var footer: String? = null
    var avatar: String? = null
    var label: String? = null
    var value: String? = null
    var type: String? = null
    var status: String? = null
    var name: String? = null
}
