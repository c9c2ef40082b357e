package roomcompat

typealias ValidationResult = androidx.room.RoomOpenHelper.ValidationResult
