package com.mt.ui.screen.sign

import androidx.appcompat.app.AppCompatActivity

// Placeholder until the sign-in screen is written.
class SignInActivity : AppCompatActivity()
