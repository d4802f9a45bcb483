package com.ixvonix.lib

/** The daily quests' rewards and the news posts the home screen watches. */
object QuestRepository {
    @JvmField
    val newsRepository = NewsRepository()

    private val todayReward = QuestReward()
    private val secretReward = QuestReward()

    @JvmStatic
    fun todayQuestReward(): QuestReward = todayReward

    @JvmStatic
    fun todaySecretQuestReward(): QuestReward = secretReward
}
