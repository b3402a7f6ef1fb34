/*
 * Captures the generic type ArrayList<AiDirectBackData<Any>> as a Gson TypeToken, for parsing
 * lists of that type.
 */
package soldafen.nginx.annularlight.fragment

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import soldafen.nginx.annularlight.ai.AiDirectBackData

class DirectBackListType internal constructor() : TypeToken<ArrayList<AiDirectBackData<Any>>>()
