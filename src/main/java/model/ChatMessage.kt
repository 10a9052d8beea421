package model

/** One line of an AI chat; sender is "me" or "bot". */
class ChatMessage(@JvmField val text: String, @JvmField val sender: String)
