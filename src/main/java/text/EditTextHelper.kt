package text

typealias EditTextHelper = androidx.emoji2.viewsintegration.EmojiEditTextHelper
