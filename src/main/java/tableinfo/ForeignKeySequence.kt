package tableinfo

/** One column mapping of a foreign key, as PRAGMA foreign_key_list gives it; ordered by key id, then seq. */
data class ForeignKeySequence(val id: Int, val sequence: Int, val from: String, val to: String) :
    Comparable<ForeignKeySequence> {
    override fun compareTo(other: ForeignKeySequence): Int {
        val byId = id - other.id
        // For the same id, seq decides, so the columns of one key keep their order.
        return if (byId == 0) sequence - other.sequence else byId
    }
}
