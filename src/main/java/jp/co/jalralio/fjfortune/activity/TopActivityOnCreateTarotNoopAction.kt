package jp.co.jalralio.fjfortune.activity

/**
 * Does nothing when invoked; fills a () -> Unit callback slot.
 */
internal object TopActivityOnCreateTarotNoopAction : () -> Unit {
    override fun invoke() {
    }
}
