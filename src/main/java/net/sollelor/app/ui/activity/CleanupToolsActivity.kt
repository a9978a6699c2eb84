package net.sollelor.app.ui.activity

import net.sollelor.app.ui.BaseActivity

// Screen that ViewClickListener(..., 0) closes; nothing in the app starts it.
class CleanupToolsActivity : BaseActivity()
