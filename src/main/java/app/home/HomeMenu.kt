/*
 * Holds shared home-menu values. assistantGreetings starts empty and can be added to.
 * libraryBaseUrl is taken once, when the object is first used, from the system property or else
 * the built-in address. assistantNames keeps each entry in the form AiModels.parse splits.
 */
package app.home

/** Fixed texts and addresses of the home menu. */
object HomeMenu {
    @JvmField val assistantGreetings = arrayListOf<String>()

    // Base of the library and course indexes (playlists/p.txt, playlists/v.txt); the setting
    // "app.content.url" points it elsewhere.
    @JvmField var libraryBaseUrl: String = System.getProperty("app.content.url", "https://app.example/")

    @JvmField val languageName = "Node.js"

    // The AI assistants as "key;label", in the order of AIActivity.assistant.
    @JvmField val assistantNames = arrayListOf(
        "jo;Jo - Node.js Code Assistant",
        "cy;Cy - Node.js Code Analyzer",
        "lu;Lu - Node.js Libraries Recommender"
    )
}
